// Stand-in for the FloatMenu library (not served by any registry): the app only declares a field of this type.
package com.noober.menu;

public class FloatMenu {
}
