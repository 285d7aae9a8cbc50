package unnamed;

/** Kinds of in-app link that ApiClient.handleUrl recognises. */
public final class UrlActionType
{
  // "actiongroup:N": the actions of group N.
  public static final int ACTIONGROUP = 1;
}
