package flc.ast.bean;

/** A translation record: the text and its translation. */
public class MyTransRecordBean {
    private final String from;
    private final String to;

    /**
     * Immutable; getTo is the text the copy action puts on the clipboard.
     */
    public MyTransRecordBean(String from, String to) {
        this.from = from;
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }
}
