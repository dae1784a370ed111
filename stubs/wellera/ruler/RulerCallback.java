/* Stand-in for the BooheeRuler library (not served by the registry): told each scale the ruler
 * moves to. */
package wellera.ruler;

public interface RulerCallback {
    void onScaleChanging(float scale);
}
