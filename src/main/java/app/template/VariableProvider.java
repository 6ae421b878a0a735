/*
 * Looks up a variable value by name, and may surface interruption or execution failures.
 */
package app.template;

import java.util.concurrent.ExecutionException;

public interface VariableProvider {

    Object get(String name) throws InterruptedException, ExecutionException;
}
