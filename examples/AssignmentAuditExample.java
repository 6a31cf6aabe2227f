/*
 * Short example of a caller: records two event types and an assignment audit of one of them,
 * reads the audit back by process id, and deletes the event type together with its audit.
 * Run it with the command in the README, after the build.
 */
import java.math.BigDecimal;

import org.enhydra.shark.eventaudit.data.AssignmentEventAuditDO;
import org.enhydra.shark.eventaudit.data.AssignmentEventAuditQuery;
import org.enhydra.shark.eventaudit.data.EventTypeDO;

public class AssignmentAuditExample {

    public static void main(String[] args) throws Exception {
        // Both event types are saved before the audit that refers to one of them is built, so the
        // referenced type is already stored.
        EventTypeDO assigned = EventTypeDO.createVirgin();
        assigned.setKeyValue("assigned");
        assigned.setName("Assignment changed");
        assigned.save();
        EventTypeDO accepted = EventTypeDO.createVirgin();
        accepted.setKeyValue("accepted");
        accepted.setName("Assignment accepted");
        accepted.save();

        AssignmentEventAuditDO audit = AssignmentEventAuditDO.createVirgin();
        audit.setRecordedTime(System.currentTimeMillis());
        audit.setRecordedTimeTZO(0);
        audit.setTheUsername("admin");
        audit.setTheType(assigned);
        audit.setActivityId("approve_1");
        audit.setProcessId("order_1");
        audit.setProcessFactoryName("order");
        audit.setProcessFactoryVersion("1");
        audit.setActivityDefinitionId("approve");
        audit.setActivityDefinitionType(2);
        audit.setProcessDefinitionId("order");
        audit.setPackageId("shop");
        audit.setNewResourceUsername("alice");
        audit.setIsAccepted(false);
        audit.setCNT(BigDecimal.ONE);
        audit.save();

        AssignmentEventAuditQuery query = new AssignmentEventAuditQuery();
        // Only audits of process "order_1" are asked for, and the loop prints one line for each
        // match.
        query.setQueryProcessId("order_1");
        for (AssignmentEventAuditDO found : query.getDOArray()) {
            System.out.println("process " + found.getProcessId() + ", activity " + found.getActivityId()
                + ": " + found.getTheType().getName() + " to " + found.getNewResourceUsername()
                + " by " + found.getTheUsername());
        }

        assigned.delete();
        // A new query object is built for the count after the delete, instead of reusing the one
        // already run above.
        query = new AssignmentEventAuditQuery();
        query.setQueryProcessId("order_1");
        System.out.println("after deleting the event type: " + query.getDOArray().length + " audits of process order_1");
    }
}
