package unnamed;

/** Whose page to load: the person's id and name, and the login that asks. */
public final class PersonData
{
  public String id;
  public String name;
  public String token;

  public PersonData(ActionItem item)
  {
    this.id = item.sourceId;
    this.name = item.title;
    this.token = ServerConfig.loginString;
  }
}
