/*
 * Names three sorting algorithms as plain constants with no data.
 */
package com.velnebex.core.enums;

public enum SortType {
	BubbleSort, InsertionSort, MergeSort;
}
