/*
 * Describes a PNG display format by its width, height and header settings, plus an optional
 * palette list. Values are set one by one through setters. validate then reports every unset
 * scalar field in a single RequiredFieldException.
 */
package tw.com.zenlatec.authsdk.to;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tw.com.zenlatec.authsdk.exception.RequiredFieldException;

public class DisplayPNGCharacteristicsDescriptor {
    /**
     * Width and height are Long and the other header settings are Integer; null means the value
     * was not supplied, and validate treats it as missing.
     */
    private Long width;
    private Long height;
    private Integer bitDepth;
    private Integer colorType;
    private Integer compression;
    private Integer filter;
    private Integer interlace;
    /**
     * Palette entries; validate does not require this list and does not check the entries in it.
     */
    private List<RGBPaletteEntry> plte;

    public Integer getBitDepth() {
        return bitDepth;
    }

    public Integer getColorType() {
        return colorType;
    }

    public Integer getCompression() {
        return compression;
    }

    public Integer getFilter() {
        return filter;
    }

    public Long getHeight() {
        return height;
    }

    public Integer getInterlace() {
        return interlace;
    }

    public List<RGBPaletteEntry> getPlte() {
        return plte;
    }

    public Long getWidth() {
        return width;
    }

    public void setBitDepth(Integer bitDepth) {
        this.bitDepth = bitDepth;
    }

    public void setColorType(Integer colorType) {
        this.colorType = colorType;
    }

    public void setCompression(Integer compression) {
        this.compression = compression;
    }

    public void setFilter(Integer filter) {
        this.filter = filter;
    }

    public void setHeight(Long height) {
        this.height = height;
    }

    public void setInterlace(Integer interlace) {
        this.interlace = interlace;
    }

    public void setPlte(List<RGBPaletteEntry> plte) {
        this.plte = plte;
    }

    public void setWidth(Long width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "DisplayPNGCharacteristicsDescriptor{" +
                "width=" + width +
                ", height=" + height +
                ", bitDepth=" + bitDepth +
                ", colorType=" + colorType +
                ", compression=" + compression +
                ", filter=" + filter +
                ", interlace=" + interlace +
                ", plte=" + plte +
                '}';
    }

    /**
     * Checks the seven scalar fields in a fixed order and collects every null one before throwing,
     * so the caller sees all gaps at once. Example: if only width and filter are null, the message
     * is "DisplayPNGCharacteristicsDescriptor : [width, filter]". Values are not range-checked, so
     * zero or negative numbers pass.
     */
    public void validate() throws RequiredFieldException {
        List<String> requiredFields = new ArrayList<String>();
        if (width == null)
            requiredFields.add("width");
        if (height == null)
            requiredFields.add("height");
        if (bitDepth == null)
            requiredFields.add("bitDepth");
        if (colorType == null)
            requiredFields.add("colorType");
        if (compression == null)
            requiredFields.add("compression");
        if (filter == null)
            requiredFields.add("filter");
        if (interlace == null)
            requiredFields.add("interlace");

        // Throws only when at least one name was gathered; a fully set descriptor returns
        // normally.
        if (requiredFields.size() > 0)
            throw new RequiredFieldException("DisplayPNGCharacteristicsDescriptor : " + Arrays.toString(requiredFields.toArray(new String[0])));

    }
}
