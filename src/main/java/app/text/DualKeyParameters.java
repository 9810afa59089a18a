/*
 * Holds two Asn1String keys and a level that defaults to 2. Equality and hashing both depend on
 * the two key values and the level.
 */
package app.text;

/**
 * A DualKeyParameters stores the key strings and the level.
 */
public class DualKeyParameters extends BaseCodec
{
  public Asn1String firstKey = new Asn1String();
  public Asn1String secondKey = new Asn1String();
  public int level = 2;

  @Override
  public boolean equals(Object other)
  {
    if (other instanceof DualKeyParameters) {
      DualKeyParameters otherDKP = (DualKeyParameters)other;
      // Compares each of this object's key values against the other's keys through matches, and
      // requires equal levels.
      return otherDKP.firstKey.matches(firstKey.getValue()) &&
             otherDKP.secondKey.matches(secondKey.getValue()) && otherDKP.level == level;
    }

    // Objects of any other type fall back to the base class comparison.
    return super.equals(other);
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

  @Override
  public int hashCode()
  {
    return java.util.Objects.hash(firstKey.getValue(), secondKey.getValue(), level);
  }

}
