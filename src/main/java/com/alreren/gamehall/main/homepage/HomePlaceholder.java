/*
 * Empty public class with no fields or methods.
 */
package com.alreren.gamehall.main.homepage;

public class HomePlaceholder {

}
