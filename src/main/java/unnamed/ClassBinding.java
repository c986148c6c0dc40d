/*
 * Immutable holder that pairs a model class and a view class with a ViewFactoryProvider, without
 * checking any of the three.
 */
package unnamed;

public final class ClassBinding {
    public final Class modelClass;
    public final Class viewClass;
    public final ViewFactoryProvider factory;

    public ClassBinding(Class modelClass, Class viewClass, ViewFactoryProvider factory) {
        this.modelClass = modelClass;
        this.viewClass = viewClass;
        this.factory = factory;
    }
}
