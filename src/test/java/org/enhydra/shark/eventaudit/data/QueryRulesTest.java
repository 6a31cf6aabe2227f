/*
 * Exercises the generated query classes against a live database. Small helpers save event types
 * and assignment audits, and each test tags its rows with its own process id or event type name,
 * so audits() and types() see only that test's rows. Each test sets conditions on a fresh query,
 * runs it, and compares the sorted names it returns, so the checks ignore row order unless a test
 * orders on purpose. The same tables of operators and expected names run once against audits,
 * filtered in SQL, and once against event types, answered from the cache.
 */
package org.enhydra.shark.eventaudit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import com.lutris.appserver.server.sql.DBTransaction;
import com.lutris.appserver.server.sql.ObjectIdException;
import com.lutris.dods.builder.generator.query.DataObjectException;
import com.lutris.dods.builder.generator.query.NonUniqueQueryException;

/** The rules the queries rest on: operators, wildcards, paging, unique results, error paths. */
public class QueryRulesTest {

    /** Three rows: a name and a time, in the order of both. */
    private static final String[][] ROWS = {{"Ann_b", "10"}, {"bob_1", "20"}, {"xBOB", "30"}};

    /** Operator applied to the middle row (time 20, name bob_1), and the names it keeps. */
    private static final String[][] COMPARISONS = {{"=", "bob_1"}, {"<>", "Ann_b,xBOB"},
        {"!=", "Ann_b,xBOB"}, {"<", "Ann_b"}, {"<=", "Ann_b,bob_1"}, {">", "xBOB"},
        {">=", "bob_1,xBOB"}};

    /** Matching operator, value, and the names it keeps. */
    private static final String[][] MATCHES = {{"%x%", "ob", "bob_1,xBOB"},
        {"%X%", "ob", "bob_1"}, {"x%", "B", "bob_1"}, {"%x", "b", "Ann_b,xBOB"},
        {"%x%", "_", "Ann_b,bob_1"}, {"x", "_bo%", "xBOB"}, {"X", "_bo%", ""},
        {"u", "?o*", "bob_1"}, {"u", "*_*", "Ann_b,bob_1"}, {"U", "*B", "xBOB"}};

    /** setUserMatch (user) or setDBMatch (db), value, and the names it keeps. */
    private static final String[][] USER_DB_MATCHES = {{"user", "?o*", "bob_1"},
        {"user", "?O*", ""}, {"user", "xBOB", "xBOB"}, {"db", "%B", "xBOB"},
        {"db", "bob_1", "bob_1"}};

    /** Comparison and matching operators and the match setters, run as SQL on an uncached table. */
    @Test
    public void operatorsFilterInTheDatabase() throws Exception {
        // The three audits share process id sqlOps, so audits("sqlOps") returns only them; the
        // event type just gives each audit a type to refer to.
        EventTypeDO type = eventType("sqlOps", "sql operators");
        for (String[] row : ROWS) {
            audit(type, "sqlOps", row[0], Long.parseLong(row[1]));
        }
        for (String[] c : COMPARISONS) {
            AssignmentEventAuditQuery q = audits("sqlOps");
            // The bound is the middle time 20, so with "<" only Ann_b at 10 stays, and with ">="
            // bob_1 at 20 and xBOB at 30 stay, as COMPARISONS lists.
            q.setQueryRecordedTime(20, c[0]);
            assertEquals(c[0], c[1], users(q.getDOArray()));
        }
        // As the table expects, a lowercase x or u matches without regard to case and an uppercase
        // X or U keeps case: "%x%" with "ob" keeps bob_1 and xBOB, while "%X%" keeps only bob_1.
        // The u forms take ? and * as wildcards, and "_" inside a value is taken literally, so
        // "%x%" with "_" keeps Ann_b and bob_1.
        for (String[] c : MATCHES) {
            AssignmentEventAuditQuery q = audits("sqlOps");
            // The argument order is value first, operator second, the reverse of the table's
            // columns.
            q.setQueryTheUsername(c[1], c[0]);
            assertEquals(c[0] + " " + c[1], c[2], users(q.getDOArray()));
        }
        // setUserMatch takes ? and * and keeps case, so "?O*" finds nothing. setDBMatch passes %
        // through and also keeps case, so "%B" finds xBOB but not Ann_b.
        for (String[] c : USER_DB_MATCHES) {
            AssignmentEventAuditQuery q = audits("sqlOps");
            if (c[0].equals("user")) {
                q.setUserMatchTheUsername(c[1]);
            } else {
                q.setDBMatchTheUsername(c[1]);
            }
            assertEquals(c[0] + " " + c[1], c[2], users(q.getDOArray()));
        }
    }

    /** The same operators and match setters answered on the event types held whole in the cache. */
    @Test
    public void operatorsFilterInTheCache() throws Exception {
        // The event types are keyed by the three row names and share the name memory, so
        // types("memory") returns these three. Comparisons then run on the key string, where Ann_b
        // < bob_1 < xBOB.
        for (String[] row : ROWS) {
            eventType(row[0], "memory");
        }
        for (String[] c : COMPARISONS) {
            EventTypeQuery q = types("memory");
            // Here the bound is the key bob_1 rather than a time. The same expected names hold
            // because the keys sort in the same order as the times.
            q.setQueryKeyValue("bob_1", c[0]);
            assertEquals(c[0], c[1], keys(q.getDOArray()));
        }
        for (String[] c : MATCHES) {
            EventTypeQuery q = types("memory");
            q.setQueryKeyValue(c[1], c[0]);
            assertEquals(c[0] + " " + c[1], c[2], keys(q.getDOArray()));
        }
        for (String[] c : USER_DB_MATCHES) {
            EventTypeQuery q = types("memory");
            if (c[0].equals("user")) {
                q.setUserMatchKeyValue(c[1]);
            } else {
                q.setDBMatchKeyValue(c[1]);
            }
            assertEquals(c[0] + " " + c[1], c[2], keys(q.getDOArray()));
        }
    }

    /** A user search value without wildcards finds the value as typed, an underscore included. */
    @Test
    public void userMatchTakesOtherCharactersLiterally() throws Exception {
        // Each query here has a single candidate row, so the asserts check that a literal value
        // holding an underscore still finds it.
        EventTypeDO type = eventType("lit_x", "literal");
        audit(type, "literal", "Ann_b", 1);
        AssignmentEventAuditQuery q = audits("literal");
        q.setUserMatchTheUsername("Ann_b");
        assertEquals("Ann_b", users(q.getDOArray()));
        EventTypeQuery t = types("literal");
        t.setUserMatchKeyValue("lit_x");
        assertEquals("lit_x", keys(t.getDOArray()));
    }

    /** readSkip drops leading rows, databaseLimit caps the rest and tells whether more were left. */
    @Test
    public void readSkipAndDatabaseLimitPageTheResult() throws Exception {
        EventTypeDO type = eventType("page_a", "paging");
        eventType("page_b", "paging");
        eventType("page_c", "paging");
        for (String[] row : ROWS) {
            audit(type, "paging", row[0], Long.parseLong(row[1]));
        }
        // Ordered by time, the rows are Ann_b, bob_1, xBOB. Skipping 1 and capping at 1 leaves
        // bob_1, and xBOB, left behind, sets the exceeded flag.
        AssignmentEventAuditQuery q = audits("paging");
        q.addOrderByRecordedTime();
        q.setReadSkip(1);
        q.setDatabaseLimit(1);
        assertEquals("bob_1", users(q.getDOArray()));
        assertTrue(q.getDatabaseLimitExceeded());
        q = audits("paging");
        q.addOrderByRecordedTime();
        q.setReadSkip(1);
        q.setDatabaseLimit(2);
        // With a cap of 2, both rows after the skip fit, so getCount gives 2 and nothing is left
        // over.
        assertEquals(2, q.getCount());
        assertFalse(q.getDatabaseLimitExceeded());
        // Cached table: the database, then the query cache (2 rows kept), which cannot answer a
        // bigger page, then the cache holding all 3 rows.
        Object[][] runs = {{1, "page_b", true}, {1, "page_b", true}, {2, "page_b,page_c", false},
                           {1, "page_b", true}};
        // The keys sort as page_a, page_b, page_c, and skipping 1 leaves page_b and page_c. A cap
        // of 1 returns page_b with the flag set; a cap of 2 returns both without it, whichever
        // layer answers.
        for (Object[] run : runs) {
            EventTypeQuery t = types("paging");
            t.addOrderByKeyValue();
            t.setReadSkip(1);
            t.setDatabaseLimit((Integer) run[0]);
            assertEquals(run[1], keys(t.getDOArray()));
            assertEquals((String) run[1], run[2], t.getDatabaseLimitExceeded());
        }
    }

    /** An ordered query counts its rows in the database, then reads them in that order. */
    @Test
    public void orderedQueryCountsThenReadsInOrder() throws Exception {
        // Times are saved out of order (20, 10, 30), so only the ordering can yield c,b,a; the
        // names are not sorted here, unlike in users().
        EventTypeDO type = eventType("ordered", "ordered");
        audit(type, "ordered", "b", 20);
        audit(type, "ordered", "c", 10);
        audit(type, "ordered", "a", 30);
        AssignmentEventAuditQuery q = audits("ordered");
        q.addOrderByRecordedTime();
        // getCount and then getDOArray run on the same query object, and the later assert checks
        // that counting left the ordered read intact.
        assertEquals(3, q.getCount());
        List<String> names = new ArrayList<String>();
        for (AssignmentEventAuditDO a : q.getDOArray()) {
            names.add(a.getTheUsername());
        }
        assertEquals("c,b,a", String.join(",", names));
    }

    /** requireUniqueInstance refuses two matches, from the database and from the cache. */
    @Test
    public void requireUniqueInstanceRefusesTwoMatches() throws Exception {
        // Two event types named unique and two audits of process unique give each query two
        // matches.
        EventTypeDO type = eventType("unique_a", "unique");
        eventType("unique_b", "unique");
        audit(type, "unique", "u1", 1);
        audit(type, "unique", "u2", 2);
        AssignmentEventAuditQuery q = audits("unique");
        q.requireUniqueInstance();
        // With requireUniqueInstance set, the second match makes getNextDO throw instead of
        // returning the first row.
        try {
            q.getNextDO();
            fail("two audits");
        } catch (NonUniqueQueryException expected) {
        }
        EventTypeQuery t = types("unique");
        t.requireUniqueInstance();
        try {
            t.getNextDO();
            fail("two event types");
        } catch (NonUniqueQueryException expected) {
        }
        // Narrowed to username u2, the query has one match, so requireUniqueInstance lets
        // getNextDO return it.
        q = audits("unique");
        q.setQueryTheUsername("u2");
        q.requireUniqueInstance();
        assertEquals("u2", q.getNextDO().getTheUsername());
    }

    /** A unique instance found among the transaction's unwritten changes is read once. */
    @Test
    public void uniqueInstanceFromTransactionChangesReadOnce() throws Exception {
        // dbt is never committed, so the process-state row exists only among dbt's pending changes
        // when the query in dbt looks for it.
        DBTransaction dbt = EventTypeDO.createTransaction();
        try {
            ProcessStateEventAuditDO s = ProcessStateEventAuditDO.createVirgin(dbt);
            s.setKeyValue("open.not_running");
            s.setName("Not running");
            s.save(dbt);
            ProcessStateEventAuditQuery q = new ProcessStateEventAuditQuery(dbt);
            q.setQueryKeyValue("open.not_running");
            q.requireUniqueInstance();
            assertEquals("Not running", q.getNextDO().getName());
            // A second getNextDO gives null, so the single match is not handed out twice.
            assertNull(q.getNextDO());
        } finally {
            dbt.release();
        }
    }

    /** What the code refuses: a handle that is no id, a stale copy, a condition on a foreign DO. */
    @Test
    public void errorPathsAreRefused() throws Exception {
        try {
            // setQueryHandle itself throws on a handle that is not a number, so this check needs
            // no stored rows.
            new AssignmentEventAuditQuery().setQueryHandle("not an id");
            fail("handle");
        } catch (ObjectIdException expected) {
        }
        EventTypeDO type = eventType("errors", "errors");
        AssignmentEventAuditDO audit = audit(type, "errors", "first", 1);
        BigDecimal oid = audit.get_OId().toBigDecimal();
        // createExisting reads the row while it still says first; audit then saves second, so
        // stale holds an outdated copy.
        AssignmentEventAuditDO stale = AssignmentEventAuditDO.createExisting(oid);
        audit.setTheUsername("second");
        audit.save();
        stale.setTheUsername("third");
        try {
            // Saving the outdated copy is expected to fail with SQLException, and the count below
            // shows the row still holds second.
            stale.save();
            fail("a stale copy overwrote the row");
        } catch (SQLException expected) {
        }
        assertEquals(1, AuditRows.count("SHKAssignmentEventAudits", "oid = ? AND TheUsername = ?",
                                        oid, "second"));

        // The event type is read again inside other and handed to a query of mine; a condition on
        // a DO of another transaction is expected to throw DataObjectException.
        DBTransaction other = EventTypeDO.createTransaction();
        DBTransaction mine = EventTypeDO.createTransaction();
        try {
            try {
                new AssignmentEventAuditQuery(mine).setQueryTheType(
                    EventTypeDO.createExisting(type.get_OId().toBigDecimal(), other), "=");
                fail("a condition on a DO of another transaction");
            } catch (DataObjectException expected) {
            }
        } finally {
            other.release();
            mine.release();
        }
    }

    /**
     * Saves through save() with no transaction and returns the DO; tests group their event types
     * by the name given here.
     */
    private static EventTypeDO eventType(String key, String name) throws Exception {
        EventTypeDO t = EventTypeDO.createVirgin();
        t.setKeyValue(key);
        t.setName(name);
        t.save();
        return t;
    }

    /**
     * Every field gets a fixed value except the type, process id, user and time, which vary per
     * row. The process id doubles as the tag that audits() filters on.
     */
    private static AssignmentEventAuditDO audit(EventTypeDO type, String processId, String user,
                                                long time) throws Exception {
        AssignmentEventAuditDO a = AssignmentEventAuditDO.createVirgin();
        a.setRecordedTime(time);
        a.setRecordedTimeTZO(0);
        a.setTheUsername(user);
        a.setTheType(type);
        a.setActivityId("act");
        a.setProcessId(processId);
        a.setProcessFactoryName("factory");
        a.setProcessFactoryVersion("1");
        a.setActivityDefinitionId("actDef");
        a.setActivityDefinitionType(1);
        a.setProcessDefinitionId("procDef");
        a.setPackageId("pkg");
        a.setNewResourceUsername("alice");
        a.setIsAccepted(false);
        a.setCNT(BigDecimal.ONE);
        a.save();
        return a;
    }

    /**
     * Narrowing each query to one process id keeps other tests' audits in the same table out of
     * the results.
     */
    private static AssignmentEventAuditQuery audits(String processId) throws Exception {
        AssignmentEventAuditQuery q = new AssignmentEventAuditQuery();
        q.setQueryProcessId(processId);
        return q;
    }

    private static EventTypeQuery types(String name) throws Exception {
        EventTypeQuery q = new EventTypeQuery();
        q.setQueryName(name);
        return q;
    }

    /**
     * Names are sorted and joined with commas so asserts ignore the order rows arrive in. An empty
     * result gives the empty string, as the X case of MATCHES expects.
     */
    private static String users(AssignmentEventAuditDO[] found) throws Exception {
        List<String> names = new ArrayList<String>();
        for (AssignmentEventAuditDO a : found) {
            names.add(a.getTheUsername());
        }
        Collections.sort(names);
        return String.join(",", names);
    }

    /**
     * Same as users(), for event type keys.
     */
    private static String keys(EventTypeDO[] found) throws Exception {
        List<String> names = new ArrayList<String>();
        for (EventTypeDO t : found) {
            names.add(t.getKeyValue());
        }
        Collections.sort(names);
        return String.join(",", names);
    }
}
