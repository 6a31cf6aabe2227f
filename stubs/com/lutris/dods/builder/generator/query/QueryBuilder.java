/*
 * Stand-in for the runtime library that this data layer was written against, which can't be
 * had: written from this library's callers alone.
 */
package com.lutris.dods.builder.generator.query;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.enhydra.dods.DODS;

import com.lutris.appserver.server.sql.CoreDO;
import com.lutris.appserver.server.sql.CoreDataStruct;
import com.lutris.appserver.server.sql.DBConnection;
import com.lutris.appserver.server.sql.DBQuery;
import com.lutris.appserver.server.sql.DatabaseManager;
import com.lutris.appserver.server.sql.DatabaseManagerException;
import com.lutris.appserver.server.sql.ExtendedQuery;
import com.lutris.appserver.server.sql.ObjectId;

/**
 * Builds and runs a SELECT on a table. Every value goes into the statement as a parameter.
 * <p>
 * Operators of addWhere and compare: =, &lt;&gt; (also != and ^=), &lt;, &lt;=, &gt;, &gt;=;
 * and the matching ones, case-insensitive in lower case and case-sensitive in upper case:
 * %x% (contains the value), x% (starts with it), %x (ends with it), x (matches the value as a
 * pattern with the wildcards % and _, and \ escaping them), u (matches the value as a user
 * search value, see convertUserSearchValue). A null value asks whether the column is null,
 * or for the not-equal operators whether it is not null. A DO, a struct or an ObjectId stands
 * for its object id.
 */
public class QueryBuilder implements ExtendedQuery {

    /** The driver's fetch size. */
    private static final int DEFAULT_FETCH_SIZE = 0;
    /** No timeout. */
    private static final int DEFAULT_QUERY_TIMEOUT = 0;
    private static final List<String> NOT_EQUAL = Arrays.asList("<>", "!=", "^=");
    private static final List<String> COMPARISONS = Arrays.asList("=", "<", "<=", ">", ">=");

    private final String tableName;
    private String selectClause;
    private final List<RDBColumn> selected = new ArrayList<RDBColumn>();
    /** Tables that conditions refer to. */
    private final Set<String> whereTables = new LinkedHashSet<String>();
    private final StringBuilder where = new StringBuilder();
    /** Whether the next condition needs an AND before it. */
    private boolean needsAnd = false;
    private final List<Object> params = new ArrayList<Object>();
    private final List<String> orderBy = new ArrayList<String>();
    private int maxRows = -1;
    private int fetchSize = -1;
    private int queryTimeout = -1;
    private int maxExecuteTime = 0;
    private int resultSetType = ResultSet.TYPE_FORWARD_ONLY;
    private int resultSetConcurrency = ResultSet.CONCUR_READ_ONLY;
    private String userStringWildcard = "*";
    private String userStringSingleWildcard = "?";
    private String userStringSingleWildcardEscape = "\\?";
    private String userStringWildcardEscape = "\\*";
    private boolean userStringAppendWildcard = false;
    private boolean userStringTrim = false;
    private PreparedStatement stmt;
    private ResultSet rs;
    /** The query of getNextRow, on the default database. */
    private DBQuery rowQuery;

    /** A builder whose tables come from the columns selected and the conditions. */
    public QueryBuilder() {
        this(null, "");
    }

    /**
     * A builder on a table. The select clause may mark columns with @T@_&lt;table&gt;_@@. (the
     * table's name is put before the column) or @F@_&lt;table&gt;_@@. (the column stands alone).
     */
    public QueryBuilder(String tableName, String selectClause) {
        this.tableName = tableName;
        this.selectClause = selectClause;
    }

    public static int getDefaultFetchSize() {
        return DEFAULT_FETCH_SIZE;
    }

    public static int getDefaultQueryTimeout() {
        return DEFAULT_QUERY_TIMEOUT;
    }

    /** Adds a column to the select clause. */
    public void select(RDBColumn column) {
        selected.add(column);
        selectClause = (selectClause.length() == 0 ? "" : selectClause + ", ")
            + column.getFullName();
    }

    public String getSelectClause() {
        return selectClause;
    }

    public void setSelectClause(String selectClause) {
        this.selectClause = selectClause;
    }

    public void resetSelectedFields() {
        selected.clear();
        selectClause = "";
    }

    /** Never: every query here reads one table, whose id and version can always be selected. */
    public boolean getPreventPrimaryKeySelect() {
        return false;
    }

    public boolean isMultiTableJoin() {
        return tables().size() > 1;
    }

    /** Never: the builder makes no UNION. */
    public boolean isUnionTableJoin() {
        return false;
    }

    /** Adds an SQL condition as it is. */
    public void addWhere(String clause) {
        condition("(" + clause + ")");
    }

    public void addWhere(RDBColumn column, Object value, String operator) {
        whereTables.add(column.getTable().getName());
        String name = column.getFullName();
        Object v = key(value);
        String pattern;
        if (v == null) {
            condition(name + (NOT_EQUAL.contains(operator) ? " IS NOT NULL" : " IS NULL"));
        } else if (NOT_EQUAL.contains(operator)) {
            condition(name + " <> ?", v);
        } else if (COMPARISONS.contains(operator)) {
            condition(name + " " + operator + " ?", v);
        } else if ((pattern = pattern(operator, v.toString())) != null) {
            if (isCaseInsensitive(operator)) {
                condition("UPPER(" + name + ") LIKE UPPER(?) ESCAPE '\\'", pattern);
            } else {
                condition(name + " LIKE ? ESCAPE '\\'", pattern);
            }
        } else {
            throw new IllegalArgumentException("Unknown operator " + operator);
        }
    }

    /** Adds a LIKE condition; the pattern is a database search value, see convertUserSearchValue. */
    public void addMatchClause(RDBColumn column, String pattern) {
        whereTables.add(column.getTable().getName());
        condition(column.getFullName() + " LIKE ? ESCAPE '\\'", pattern);
    }

    public void addWhereOr() {
        where.append(" OR ");
        needsAnd = false;
    }

    public void addWhereOpenParen() {
        if (needsAnd) {
            where.append(" AND ");
        }
        where.append("(");
        needsAnd = false;
    }

    public void addWhereCloseParen() {
        where.append(")");
        needsAnd = true;
    }

    private void condition(String sql, Object... values) {
        if (needsAnd) {
            where.append(" AND ");
        }
        where.append(sql);
        needsAnd = true;
        params.addAll(Arrays.asList(values));
    }

    public void addOrderByColumn(String column, String direction) {
        orderBy.add(column + " " + direction);
    }

    /** Drops the conditions and the order. */
    public void reset() {
        whereTables.clear();
        where.setLength(0);
        needsAnd = false;
        params.clear();
        orderBy.clear();
    }

    /** A negative number means no limit. */
    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    /** A negative size means the default fetch size. */
    public void setCurrentFetchSize(int fetchSize) {
        this.fetchSize = fetchSize;
    }

    /** Seconds; a negative number means the default timeout. */
    public void setCurrentQueryTimeout(int seconds) {
        this.queryTimeout = seconds;
    }

    /** Milliseconds above which running the query is logged; 0 for never. */
    public void setMaxExecuteTime(int millis) {
        this.maxExecuteTime = millis;
    }

    public void setCursorType(int resultSetType, int resultSetConcurrency) {
        this.resultSetType = resultSetType;
        this.resultSetConcurrency = resultSetConcurrency;
    }

    /** One SQL dialect serves every database, so the vendor changes nothing. */
    public void setDatabaseVendor() {
    }

    /** One SQL dialect serves every database, so the vendor changes nothing. */
    public void setDatabaseVendor(String vendor) {
    }

    public void setUserStringWildcard(String s) {
        userStringWildcard = s;
    }

    public void setUserStringSingleWildcard(String s) {
        userStringSingleWildcard = s;
    }

    public void setUserStringSingleWildcardEscape(String s) {
        userStringSingleWildcardEscape = s;
    }

    public void setUserStringWildcardEscape(String s) {
        userStringWildcardEscape = s;
    }

    public void setUserStringAppendWildcard(boolean b) {
        userStringAppendWildcard = b;
    }

    public void setUserStringTrim(boolean b) {
        userStringTrim = b;
    }

    public String getUserStringWildcard() {
        return userStringWildcard;
    }

    public String getUserStringSingleWildcard() {
        return userStringSingleWildcard;
    }

    public String getUserStringSingleWildcardEscape() {
        return userStringSingleWildcardEscape;
    }

    public String getUserStringWildcardEscape() {
        return userStringWildcardEscape;
    }

    public boolean getUserStringAppendWildcard() {
        return userStringAppendWildcard;
    }

    public boolean getUserStringTrim() {
        return userStringTrim;
    }

    /**
     * Turns a user search value into a database search value: trimmed when asked; the user
     * wildcards (default * and ?) become % and _, their escaped forms (default \* and \?) and
     * the characters %, _ and \ stand for themselves (escaped with \); a % is appended when asked.
     */
    public String convertUserSearchValue(String userSearchValue) {
        String s = userStringTrim ? userSearchValue.trim() : userSearchValue;
        StringBuilder db = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            if (startsAt(s, i, userStringWildcardEscape)) {
                db.append(escape(userStringWildcard));
                i += userStringWildcardEscape.length();
            } else if (startsAt(s, i, userStringSingleWildcardEscape)) {
                db.append(escape(userStringSingleWildcard));
                i += userStringSingleWildcardEscape.length();
            } else if (startsAt(s, i, userStringWildcard)) {
                db.append('%');
                i += userStringWildcard.length();
            } else if (startsAt(s, i, userStringSingleWildcard)) {
                db.append('_');
                i += userStringSingleWildcard.length();
            } else {
                db.append(escape(s.substring(i, i + 1)));
                i++;
            }
        }
        if (userStringAppendWildcard) {
            db.append('%');
        }
        return db.toString();
    }

    private static boolean startsAt(String s, int i, String token) {
        return token != null && token.length() > 0 && s.startsWith(token, i);
    }

    /**
     * Whether a database search value must be matched as a pattern: it holds a wildcard % or _,
     * or a \ that escapes one, which only a pattern reads as the character itself.
     */
    public boolean containsWildcards(String dbSearchValue) {
        for (int i = 0; i < dbSearchValue.length(); i++) {
            char c = dbSearchValue.charAt(i);
            if (c == '\\' || c == '%' || c == '_') {
                return true;
            }
        }
        return false;
    }

    /** The value with %, _ and \ escaped, to stand for itself in a pattern. */
    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

    /** The LIKE pattern of a matching operator for a value, or null for another operator. */
    private String pattern(String operator, String value) {
        switch (operator.toLowerCase()) {
        case "%x%":
            return "%" + escape(value) + "%";
        case "x%":
            return escape(value) + "%";
        case "%x":
            return "%" + escape(value);
        case "x":
            return value;
        case "u":
            return convertUserSearchValue(value);
        default:
            return null;
        }
    }

    private static boolean isCaseInsensitive(String operator) {
        return !operator.equals(operator.toUpperCase());
    }

    /** The value to compare: the object id of a DO, a struct or an ObjectId. */
    private static Object key(Object value) {
        if (value instanceof CoreDO) {
            value = ((CoreDO) value).get_OId();
        } else if (value instanceof CoreDataStruct) {
            value = ((CoreDataStruct) value).get_OId();
        }
        return value instanceof ObjectId ? ((ObjectId) value).toBigDecimal() : value;
    }

    /**
     * Applies an operator in memory, as addWhere does in the database: whether value (a
     * column's value) stands in that relation to condValue. Numbers compare by value; u takes
     * the default user wildcards.
     */
    public static boolean compare(Object value, Object condValue, String operator) {
        Object a = key(value);
        Object b = key(condValue);
        if (b == null) {
            return NOT_EQUAL.contains(operator) ? a != null : a == null;
        }
        if (a == null) {
            return false;
        }
        String pattern = new QueryBuilder().pattern(operator, b.toString());
        if (pattern != null) {
            return like(a.toString(), pattern, isCaseInsensitive(operator));
        }
        int c;
        if (a instanceof Number && b instanceof Number) {
            c = new BigDecimal(a.toString()).compareTo(new BigDecimal(b.toString()));
        } else if (a instanceof Comparable && a.getClass() == b.getClass()) {
            c = ((Comparable) a).compareTo(b);
        } else {
            c = Objects.deepEquals(a, b) ? 0 : 1;
        }
        switch (operator) {
        case "=":
            return c == 0;
        case "<":
            return c < 0;
        case "<=":
            return c <= 0;
        case ">":
            return c > 0;
        case ">=":
            return c >= 0;
        default:
            if (NOT_EQUAL.contains(operator)) {
                return c != 0;
            }
            throw new IllegalArgumentException("Unknown operator " + operator);
        }
    }

    /** Whether a value matches a LIKE pattern with the wildcards % and _ and the escape \. */
    private static boolean like(String value, String pattern, boolean ignoreCase) {
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            if (c == '\\' && i + 1 < pattern.length()) {
                regex.append(Pattern.quote(String.valueOf(pattern.charAt(++i))));
            } else if (c == '%') {
                regex.append(".*");
            } else if (c == '_') {
                regex.append('.');
            } else {
                regex.append(Pattern.quote(String.valueOf(c)));
            }
        }
        int flags = Pattern.DOTALL | (ignoreCase ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0);
        return Pattern.compile(regex.toString(), flags).matcher(value).matches();
    }

    private Set<String> tables() {
        Set<String> tables = new LinkedHashSet<String>();
        if (tableName != null) {
            tables.add(tableName);
        }
        for (RDBColumn column : selected) {
            tables.add(column.getTable().getName());
        }
        tables.addAll(whereTables);
        return tables;
    }

    private String sql() {
        StringBuilder sql = new StringBuilder("SELECT ");
        sql.append(selectClause.replaceAll("@T@_(.+?)_@@\\.", "$1.")
                   .replaceAll("@F@_(.+?)_@@\\.", ""));
        sql.append(" FROM ").append(String.join(", ", tables()));
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        // A count, which the Query selects in place of the columns, has one row and no order.
        if (!orderBy.isEmpty() && !selectClause.trim().startsWith("count(*)")) {
            sql.append(" ORDER BY ").append(String.join(", ", orderBy));
        }
        return sql.toString();
    }

    /** The SQL with the parameter values written in, as a key of the query and for logs. */
    public String getSQLwithParms() {
        String sql = sql();
        StringBuilder text = new StringBuilder();
        int p = 0;
        for (int i = 0; i < sql.length(); i++) {
            char c = sql.charAt(i);
            if (c == '?' && p < params.size()) {
                Object v = params.get(p++);
                text.append(v instanceof String ? "'" + ((String) v).replace("'", "''") + "'" : v);
            } else {
                text.append(c);
            }
        }
        return text.toString();
    }

    public ResultSet executeQuery(DBConnection conn) throws SQLException {
        stmt = conn.prepareStatement(sql(), resultSetType, resultSetConcurrency);
        for (int i = 0; i < params.size(); i++) {
            stmt.setObject(i + 1, params.get(i));
        }
        if (maxRows > 0) {
            stmt.setMaxRows(maxRows);
        }
        stmt.setFetchSize(fetchSize < 0 ? DEFAULT_FETCH_SIZE : fetchSize);
        stmt.setQueryTimeout(queryTimeout < 0 ? DEFAULT_QUERY_TIMEOUT : queryTimeout);
        long start = System.currentTimeMillis();
        rs = stmt.executeQuery();
        long time = System.currentTimeMillis() - start;
        if (maxExecuteTime > 0 && time > maxExecuteTime) {
            DODS.getLogChannel().write(4, "sql = " + getSQLwithParms() + " execute time = " + time
                                       + " max execute time = " + maxExecuteTime);
        }
        return rs;
    }

    public PreparedStatement getStatement() {
        return stmt;
    }

    /** The next row of the result set, with the values of the columns selected; null at the end. */
    public Object next(ResultSet rs) throws SQLException {
        if (!rs.next()) {
            return null;
        }
        List<RDBColumnValue> values = new ArrayList<RDBColumnValue>();
        for (RDBColumn column : selected) {
            values.add(new RDBColumnValue(column, rs.getObject(column.getName())));
        }
        return new RDBRow(values);
    }

    /**
     * Runs the query on the default database at the first call, then returns its rows one by one
     * and null at the end, when the connection is given back.
     */
    public RDBRow getNextRow() throws QueryException {
        try {
            if (rowQuery == null) {
                DatabaseManager dbm = DODS.getDatabaseManager();
                rowQuery = dbm.createQuery(dbm.getDefaultDB());
                rowQuery.query(this);
            }
            RDBRow row = rs == null ? null : (RDBRow) next(rs);
            if (row == null && rs != null) {
                rowQuery.release();
                rs = null;
            }
            return row;
        } catch (SQLException | DatabaseManagerException x) {
            if (rowQuery != null) {
                rowQuery.release();
            }
            throw new QueryException("Query failed: " + getSQLwithParms() + ": " + x.getMessage());
        }
    }

    /** Closes the result set and the statement. */
    public void close() throws SQLException {
        if (rs != null) {
            rs.close();
        }
        if (stmt != null) {
            stmt.close();
        }
    }
}
