// Stand-in for the purchases SDK's customer-center event type under its shrunk name.
package g3;

public enum d_2 {
    IMPRESSION,
    SURVEY_OPTION_CHOSEN
}
