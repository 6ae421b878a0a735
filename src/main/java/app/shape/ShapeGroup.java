/*
 * Shape node holding a named list of child shapes. createContent wraps the group itself in a
 * GroupContent for the given drawable and layer.
 */
package app.shape;

import app.content.Content;
import app.content.GroupContent;
import app.layer.Layer;

import com.airbnb.lottie.g_2;

import java.util.Arrays;
import java.util.List;

public class ShapeGroup implements ShapeContent {
    private final String name;
    private final List<ShapeContent> shapes;

    public ShapeGroup(String name, List<ShapeContent> shapes) {
        this.name = name;
        // Keeps the caller's list by reference, so later changes to that list show through
        // getShapes.
        this.shapes = shapes;
    }

    @Override
    public Content createContent(g_2 lottieDrawable, Layer layer) {
        return new GroupContent(lottieDrawable, layer, this);
    }

    public List<ShapeContent> getShapes() {
        return shapes;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Children are printed with their own toString, so nested groups print their contents too.
        return "ShapeGroup{" +
                "name='" + name + '\'' +
                " Shapes: " + Arrays.toString(shapes.toArray()) +
                '}';
    }
}
