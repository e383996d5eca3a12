/*
 * Orders page sizes by a private rank, with A4 as 3 down to DIN_LANG_CROPPED as 0. For example,
 * A5.greaterThan(DIN_LANG) compares 2 > 1, giving true.
 */
package ch.codeblock.qrinvoice;

/**
 * The supported page sizes.
 *
 */
public enum PageSize {
    A4(3),
    A5(2),
    DIN_LANG(1),
    DIN_LANG_CROPPED(0);

    private final int sizeRank;

    PageSize(int sizeRank) {
        this.sizeRank = sizeRank;
    }

    /**
     * Reads that.sizeRank, so a null argument throws NullPointerException. sameAs and
     * differentFrom instead compare identity and accept null.
     */
    public boolean greaterThan(final PageSize that) {
        return this.sizeRank > that.sizeRank;
    }

    public boolean smallerThan(final PageSize that) {
        return this.sizeRank < that.sizeRank;
    }

    public boolean sameAs(final PageSize that) {
        return this == that;
    }

    public boolean differentFrom(final PageSize that) {
        return this != that;
    }
}
