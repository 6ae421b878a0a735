/*
 * Empty base type that CartItem, ProductInfo and ProductVariant extend; it adds nothing.
 */
package app.domain.model;

public class BaseModel
{
}
