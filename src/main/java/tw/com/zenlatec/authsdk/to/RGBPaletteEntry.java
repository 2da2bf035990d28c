/*
 * Holds one palette colour as three Integer channels and can check that all three are set.
 */
package tw.com.zenlatec.authsdk.to;

public class RGBPaletteEntry {
    /**
     * red
     */
    private Integer r;
    /**
     * green
     */
    private Integer g;
    /**
     * blue
     */
    private Integer b;

    public Integer getB() {
        return b;
    }

    public Integer getG() {
        return g;
    }

    public Integer getR() {
        return r;
    }

    public void setB(Integer b) {
        this.b = b;
    }

    public void setG(Integer g) {
        this.g = g;
    }

    public void setR(Integer r) {
        this.r = r;
    }

    @Override
    public String toString() {
        return "RGBPaletteEntry{" +
                "r=" + r +
                ", g=" + g +
                ", b=" + b +
                '}';
    }

    /**
     * Appends the name of each null channel followed by a space, then throws an unchecked
     * RuntimeException, so callers need no throws clause. Example: g and b null gives "missing
     * fields : g b ". Channel values are not range-checked.
     */
    public void valid() {
        StringBuilder builder = new StringBuilder();
        if (r == null)
            builder.append("r ");
        if (g == null)
            builder.append("g ");
        if (b == null)
            builder.append("b ");

        if (builder.length() > 0)
            throw new RuntimeException("missing fields : " + builder.toString());
    }
}
