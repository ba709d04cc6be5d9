package kotlin.text

import java.math.BigDecimal
import java.math.BigInteger
import java.util.SortedSet
import java.util.TreeSet

/**
 * Returns a new [SortedSet] of all characters contained in this char sequence.
 */
public fun CharSequence.toSortedSet(): SortedSet<Char> {
    // A TreeSet keeps the characters in natural order and drops repeats, so "banana" gives [a, b,
    // n].
    return toCollection(TreeSet<Char>())
}

/**
 * Returns the sum of all values produced by [transform] function applied to each character in the char sequence.
 */
private inline fun CharSequence.sumOfBigDecimal(transform: (Char) -> BigDecimal): BigDecimal {
    // Starting from zero means an empty sequence sums to zero instead of failing.
    var sum = BigDecimal.valueOf(0)
    for (element in this) sum += transform(element)
    return sum
}

/**
 * Returns the sum of all values produced by [transform] function applied to each character in the char sequence.
 */
private inline fun CharSequence.sumOfBigInteger(transform: (Char) -> BigInteger): BigInteger {
    var sum: BigInteger = BigInteger.valueOf(0)
    // BigInteger addition cannot overflow, so long sequences with large per-character values stay
    // exact.
    for (element in this) sum += transform(element)
    return sum
}

private fun CharSequence.charAt(i: Int): Char = this[i]
