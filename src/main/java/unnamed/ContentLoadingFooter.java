package unnamed;

/** The row that stands at the end of a list while its next page loads. */
public final class ContentLoadingFooter
{
}
