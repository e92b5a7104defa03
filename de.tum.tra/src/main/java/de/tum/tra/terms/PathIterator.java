package de.tum.tra.terms;

/* This class is a Path Iterator that only supports simple digit paths
 * without wildcard and recursive matching
 */
public class PathIterator {
	private int[] path;
	private int pos;

	public PathIterator(String path) {
		// Each character is one step, so argument indexes above 9 can't be reached. An empty
		// string selects the root.
		this.path = new int[path.length()];
		for (int i=0; i!=path.length(); i++)
		{
			char c=path.charAt(i);
			if ('0' <= c && c <= '9')
				this.path[i]=c-'0';
			else
				throw new IllegalArgumentException("Support restricted to simple numeric paths");
		}
		pos=0;
	}
	
	public boolean hasNext()
	{
		if (path.length != pos)
			return true;
		else
			return false;
	}
	
	public int next()
	{
		return path[pos++];
	}
	
}
