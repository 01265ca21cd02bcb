// Stand-in for Butter Knife 7's field annotation butterknife.InjectView, which the served
// Butter Knife 8.8.1 no longer has. It only marks a field with the id of the view it binds.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field to be bound to the view with the given id.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectView {
    /** View id of the field. */
    int value();
}
