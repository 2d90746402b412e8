/*
 * Reads a whole stream as text in the platform default charset and joins the lines without their
 * line breaks, so "a\nb" becomes "ab". A null stream returns null. On a read error, whatever was
 * read so far is returned.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtil {
	
	public static String readStream(InputStream is){
		String str = null;
		String line = null;
		
		if( is!=null ){
			StringBuilder sb = new StringBuilder();
			try{
				BufferedReader reader = new BufferedReader( new InputStreamReader(is));
				while((line= reader.readLine())!=null)
					sb.append(line);
				reader.close();
			}catch(Exception e){}
			
			str = sb.toString();
		}
		
		return str;
	}
}
