/*
 * Element and Key declare no members; implementers supply both.
 */
package scope;

/**
 * A job's context, handed in by the caller: a set of elements looked up by key.
 */
public interface JobContext {
    Element get(Key key);

    interface Element {
    }

    interface Key {
    }
}
