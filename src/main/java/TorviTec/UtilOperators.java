/*
 * Returns v1 when test is true, else v2, typed only as Object.
 */
package TorviTec;

public class UtilOperators {
    public static Object iif(boolean test, Object v1, Object v2){
        if(test) return v1;
        return v2;
    }

}
