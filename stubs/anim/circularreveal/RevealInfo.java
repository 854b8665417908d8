// Stand-in for Material components: CircularRevealWidget.RevealInfo (centre and radius of a reveal).
package anim.circularreveal;

public class RevealInfo {
    public float centerX;
    public float centerY;
    public float radius;

    public RevealInfo() {
    }
}
