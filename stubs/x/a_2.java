// Stand-in for the compiled empty payload class of the ad backend's answers.
package x;

/**
 * A response payload with no fields.
 */
public class a_2 {
}
