/*
 * Receives the selected value together with its index among the options.
 */
package app.prompt;

public interface SelectionListener {
    void onSelected(String selectedValue, int selectedIndex);
}
