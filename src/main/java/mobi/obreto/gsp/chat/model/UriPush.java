/*
 * Parses a push URI string into a scheme, host and path chosen from fixed enums, plus decoded
 * query parameters. decodeUri chooses a route by scheme. http and https keep the whole string as
 * url with path WEB, inproc is split into host, path and parameters, and anything else becomes an
 * all-EMPTY result. A parameter named next is decoded recursively into a chained UriPush, so one
 * string can carry a chain of targets.
 */
package mobi.obreto.gsp.chat.model;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

public class UriPush {

    public static enum Scheme {
        EMPTY(""),
        HTTP("http"),
        HTTPS("https"),
        INPROC("inproc");

        private final String scheme;

        private final String uriPrefix;

        Scheme(String scheme) {
            this.scheme = scheme;
            this.uriPrefix = scheme + "://";
        }

        public static Scheme getUri(String url) {
            if (url != null) {
                for (Scheme s: values()) {
                    if (s.belongsTo(url)) {
                        return s;
                    }
                }
            }
            return EMPTY;
        }

        private boolean belongsTo(String url) {
            return url.toLowerCase(Locale.US).startsWith(uriPrefix);
        }

        public String getValue() {
            return scheme;
        }

        public String getUriPrefix() {
			return uriPrefix;
		}
    }

    public static enum Host {
        EMPTY(""),
        DALLENOR("dallenor");

        private final String name;

        Host(String name) {
            this.name = name;
        }
		public static Host getHost(String url) {
			if (url != null) {
				for (Host h: values()) {
					// This is an exact, case-sensitive match, and an unknown host name maps to
					// EMPTY.
					if (h.name.equals(url)) {
						return h;
					}
				}
			}
			return EMPTY;
		}
		public String getValue() {
			return name;
		}
    }

    public static enum Path {
        EMPTY(""),
        WEB("web"),
        NOTICE("notice"),
        Photo("photo");

        private final String name;

        Path(String name) {
            this.name = name;
        }
		public static Path getPath(String url) {
			if (url != null) {
				for (Path h: values()) {
					if (h.name.equals(url)) {
						return h;
					}
				}
			}
			return EMPTY;
		}
		public String getValue() {
			return name;
		}
    }

    private static final String NEXT = "next";

    public static UriPush getEmptyUri() {
        return new UriPush(Scheme.EMPTY, Host.EMPTY, Path.EMPTY);
    }

    public static UriPush decodeUri(String url) {
        Scheme scheme = Scheme.getUri(url);
		if (scheme != Scheme.HTTP && scheme != Scheme.HTTPS) {
			if (scheme == Scheme.INPROC) {
				int uriPrefixLength = scheme.getUriPrefix().length();
				int hostEndIndex = url.indexOf("/",uriPrefixLength);
				if (hostEndIndex < 0) {
					url = url + "/";
					hostEndIndex = url.length() - 1;
				}
				String host = url.substring(uriPrefixLength,hostEndIndex);
				int pathEndIndex = url.indexOf("?",hostEndIndex+1);
				if (pathEndIndex < 0) {
					url = url + "?";
					pathEndIndex = url.length() - 1;
				}
				String path = url.substring(hostEndIndex+1,pathEndIndex);
				UriPush uriPushResult = new UriPush(scheme, Host.getHost(host), Path.getPath(path));
				Hashtable<String, String> params = new Hashtable<String, String>();
				String paramsString = url.substring(pathEndIndex+1);
				String[] strings = paramsString.split("&");
				for (String string : strings) {
					// The limit of 2 keeps any further "=" inside the value. Pieces without "="
					// are dropped, and a repeated key keeps its last value. A malformed % escape
					// makes URLDecoder throw IllegalArgumentException, which is not caught here.
					String[] keyAndValue = string.split("=",2);
					if (keyAndValue != null && keyAndValue.length == 2) {
						try {
							params.put(keyAndValue[0], URLDecoder.decode(keyAndValue[1], "UTF-8"));
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
				uriPushResult.params = params;
				// The next value was already URL-decoded once above and is parsed here as a full
				// URI. It is removed from params so it appears in neither getParams nor
				// getParamsString.
				if (params.get(NEXT) != null) {
					uriPushResult.next = decodeUri(params.get(NEXT));
					params.remove(NEXT);
				}
				return uriPushResult;
			}
			return new UriPush(Scheme.EMPTY, Host.EMPTY, Path.EMPTY);
		}
		// Only this route sets url; inproc and empty results leave it null.
		UriPush result = new UriPush(scheme, Host.EMPTY, Path.WEB);
		result.url = url;
		return result;
    }

    
    private final Scheme scheme;
    
    private final Host host;
    
    private final Path path;
    
    private UriPush next;
    
    private String url;
    
    private Hashtable<String, String> params;
    
    private UriPush(Scheme scheme, Host host, Path path) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
    }

	public Scheme getScheme() {
		return scheme;
	}
	
	public Path getPath() {
		return path;
	}
	
	public Host getHost() {
		return host;
	}
	
    public UriPush getNext() {
        return next;
    }

	public String getUrl() {
		return url;
	}
	
	public Hashtable<String, String> getParams() {
		// The table is created lazily so callers never get null. The table returned is this
		// object's own, so edits to it change this UriPush.
		if (this.params== null) {
			this.params = new Hashtable<String, String>();
		}
		return this.params;
	}
	
	public String getParamsString() {
		StringBuilder sb = new StringBuilder();
		boolean firstFlag = true;
		if (this.params!= null) {
			// Keys are written raw and only values are encoded, so a -> "x y" gives a=x+y. Pairs
			// follow Hashtable iteration order, not the order in which they appeared in the source
			// string.
			for (Map.Entry<String, String> entry: this.params.entrySet()) {
				try {
					String string = entry.getKey() +"=" +URLEncoder.encode(entry.getValue(),"UTF-8");
					if (firstFlag) {
						firstFlag = false;
						
					} else {
						sb.append("&");
					}
					sb.append(string);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
	
	
}
