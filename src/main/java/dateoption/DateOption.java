package dateoption;

/**
 * A preset time range offered by the filter dialogs: the label shown on its button and the first
 * and last day it covers, as yyyy-MM-dd text.
 */
public class DateOption {

    public final String label;
    public final String startDate;
    public final String endDate;

    public DateOption(String label, String startDate, String endDate) {
        this.label = label;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
