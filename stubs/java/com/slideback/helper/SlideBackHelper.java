// Stand-in for the slide-back helper library (not served by any registry): the app only declares a field of this type.
package com.slideback.helper;

public class SlideBackHelper {
}
