// Stand-in for Material components: CarouselLayoutManager (W0 = refreshKeylineState).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void W0() {
    }
}
