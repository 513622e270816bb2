package function.enums;

/**
 * A response code of the REST layer; EnumsRestApiCode keeps the list of them.
 */
public class RestApiCode {
}
