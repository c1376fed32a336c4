// Stand-in for the CountdownView library (not served by any registry): what runs when the countdown ends.
package cn.lemon.view;

public interface Action {
    void onAction();
}
