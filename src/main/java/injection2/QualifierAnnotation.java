/*
 * Injection qualifier with no members, allowed on parameters, methods and fields, for telling
 * apart bindings of the same type.
 */
package injection2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Target({ElementType.PARAMETER, ElementType.METHOD, ElementType.FIELD})
public @interface QualifierAnnotation {}
