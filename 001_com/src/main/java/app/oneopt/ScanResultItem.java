/*
 * One text row of scan output; the second constructor argument is not stored.
 */
package app.oneopt;

public final class ScanResultItem {
    public String text;

    public ScanResultItem() {
        this.text = "检测完成，自动帮您清理……";
    }

    public ScanResultItem(String str, String str2) {
        this.text = str;
    }
}
