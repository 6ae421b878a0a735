/*
 * Named, indexed shape node. createContent wraps the node in a PathContent for the drawable and
 * layer, and getShape exposes the shape data.
 */
package app.shape;

import app.content.Content;
import app.content.PathContent;
import app.layer.Layer;

import com.airbnb.lottie.g_2;
import com.airbnb.lottie.model.animatable.h_2;

public class ShapePath implements ShapeContent {
    private final String name;
    /**
     * In this class, index is read only by toString.
     */
    private final int index;
    private final h_2 shape;

    public ShapePath(String name, int index, h_2 shape) {
        this.name = name;
        this.index = index;
        this.shape = shape;
    }

    @Override
    public Content createContent(g_2 lottieDrawable, Layer layer) {
        return new PathContent(lottieDrawable, layer, this);
    }

    public String getName() {
        return name;
    }

    public h_2 getShape() {
        return shape;
    }

    @Override
    public String toString() {
        // Prints only the name and the index; the shape data is left out.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
