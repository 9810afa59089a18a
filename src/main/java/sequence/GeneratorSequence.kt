package sequence

import java.util.NoSuchElementException

internal class GeneratorSequence<T : Any>(val getInitialValue: () -> T?, val getNextValue: (T) -> T?) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for unknown, 0 for done, 1 for continue

        fun calcNext() {
            // The initial value is fetched lazily on the first hasNext or next. Later values are
            // computed from the last yielded item.
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            // A null ends the sequence. Once the state is 0, calcNext is not called again.
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            // A next without a prior hasNext still computes the pending item.
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem as T

            // The yielded item is kept, since the next value is computed from it
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()

            return nextState == 1
        }
    }
}
