/*
 * Contract for objects that expose a detail title and a hint text.
 */
package app.contract;

public interface LabelSource {
    String getDetailTitle();
    String getHint();
}
