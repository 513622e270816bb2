package function.data;

/**
 * 通用的名值对实现 new KeyAndValue<String, Model>("key", new Model())
 */
public class KeyAndValue<Key, Value> implements BaseModel {
    public Key key;
    public Value value;

    public KeyAndValue(Key key, Value value) {
        this.key = key;
        this.value = value;
    }
}
