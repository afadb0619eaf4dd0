package Annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation marquant un élément comme sauvegardable, lisible à l'exécution
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Sauvegardable { }
