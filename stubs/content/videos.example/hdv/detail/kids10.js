{
 "desc": "The story of cartoon 10.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids10.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2010",
 "fromSiteName": "Tiger"
}
