/*
 * Step sizes for changing a quantity, up or down, used by ShopCategorie's buttons.
 */
package Shops.Icones;

public enum AugmenterNombre
{
	ADD_MAX,
	ADD_DIX,
	ADD_UN,
	DIMINUER_UN,
	DIMINUER_DIX,
	DIMINUER_MAX,
}
