// Stand-in for the Level enum of ihsanbal LoggingInterceptor (com.ihsanbal.logging.Level, not
// served; the code names it c.f.a.b_2): how much of each call is logged.
package c.f.a;

public enum b_2 {
    /** Nothing. */
    NONE,
    /** Request and response lines. */
    BASIC,
    /** Lines and headers. */
    HEADERS,
    /** Lines, headers and bodies. */
    BODY
}
