/*
 * Empty marker interface with no methods, used to tag event types.
 */
package function.data;

public interface BaseEvent {

}
