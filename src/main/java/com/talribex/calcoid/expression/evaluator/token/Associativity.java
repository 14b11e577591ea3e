/*
 * LEFT reads 8-3-2 as (8-3)-2 = 3, while RIGHT groups from the right.
 */
package com.talribex.calcoid.expression.evaluator.token;

/**
 * Decides which of two operators of equal precedence is applied first.
 */
public enum Associativity {
	LEFT, RIGHT
}
