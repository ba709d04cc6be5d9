/*
 * Integer status codes and API error codes kept as constants in two nested interfaces; their
 * meanings are not given here.
 */
package unnamed;

public class ErrorCodes {

    /**
     * Status codes spread over several four-digit groups; implementing or referencing the
     * interface gives access to the constants.
     */
    public interface StatusCodes {
        int STATUS_9999 = 9999;
        int STATUS_8888 = 8888;
        int STATUS_8887 = 8887;
        int STATUS_3838 = 3838;
        int STATUS_7777 = 7777;

        int STATUS_1000 = 1000;
        int STATUS_1001 = 1001;
        int STATUS_1002 = 1002;
        int STATUS_1003 = 1003;
        int STATUS_1008 = 1008;

        int STATUS_2001 = 2001;
        int STATUS_2002 = 2002;
        int STATUS_2003 = 2003;
        int STATUS_2004 = 2004;
        int STATUS_2005 = 2005;
        int STATUS_2006 = 2006;
        int STATUS_2007 = 2007;
        int STATUS_2014 = 2014;
        int STATUS_2015 = 2015;

        int STATUS_3001 = 3001;
        int STATUS_3002 = 3002;

    }

    /**
     * Five-digit API error codes; the entries are not listed in numeric order, so check for
     * duplicates by value before adding one.
     */
    public interface ApiErrorCodes {
        int ERROR_40102 = 40102;
        int ERROR_40001 = 40001;
        int ERROR_40103 = 40103;
        int ERROR_40201 = 40201;
        int ERROR_40301 = 40301;
        int ERROR_40302 = 40302;
        int ERROR_40303 = 40303;
        int ERROR_40304 = 40304;
        int ERROR_40305 = 40305;
        int ERROR_40306 = 40306;
        int ERROR_40210 = 40210;
        int ERROR_40313 = 40313;
        int ERROR_45000 = 45000;
        int ERROR_45001 = 45001;
        int ERROR_44001 = 44001;
    }
}
