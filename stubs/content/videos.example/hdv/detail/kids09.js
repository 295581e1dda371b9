{
 "desc": "The story of cartoon 9.",
 "img": "http://videos.example/img/poster_red.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids09.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2009",
 "fromSiteName": "Tiger"
}
