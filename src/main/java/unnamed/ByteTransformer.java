package unnamed;

/**
 * used to transform bytes
 */
public interface ByteTransformer {


    /**
     * @param bytes bytes to transform
     * @param size  size to consume
     * @return transform result
     */
    byte[] transform(byte[] bytes, int size);
}
