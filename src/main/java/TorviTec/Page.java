/*
 * Help pages in display order; their ordinals set the page-link numbers.
 */
package TorviTec;

public enum Page {
    BASIQUE,
    FACTION,
    MAGIE
}
