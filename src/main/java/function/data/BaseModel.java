/*
 * Empty marker interface; KeyAndValue implements it to mark model types.
 */
package function.data;

public interface BaseModel {

}
