/*
 * Rebuilds each Firebase component list so that every named component's factory runs inside a
 * trace section labelled with that name. Unnamed components pass through unchanged, and the
 * original order is kept.
 */
package firebase.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentRegistrarProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
    final List<Component<?>> traceComponents = new ArrayList<>();
    for (Component<?> component : componentRegistrar.getComponents()) {
      final String componentName = component.getName();

      if (componentName != null) {
        // named components get their factory wrapped in a trace section
        final Component tracedComponent = component;
        component = tracedComponent.withFactory((container) -> {
          try {
            TraceSection.begin(componentName);
            return tracedComponent.getFactory().create(container);
          } finally {
            TraceSection.end();
          }
        });
      }

      traceComponents.add(component);
    }

    return traceComponents;
  }
}
