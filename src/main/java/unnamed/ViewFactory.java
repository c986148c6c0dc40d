/*
 * ViewBuilder subtype whose create returns a ViewBuilder from a context, a position and
 * parameters.
 */
package unnamed;

public interface ViewFactory extends ViewBuilder {
    ViewBuilder create(ViewContext viewContext, int position, ViewParams viewParams);
}
