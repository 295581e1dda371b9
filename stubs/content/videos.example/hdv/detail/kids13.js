{
 "desc": "The story of cartoon 13.",
 "img": "http://videos.example/img/poster_green.png",
 "actor": "Ann Lee,Bo Chen,",
 "director": "Cai Wu",
 "url": "http://videos.example/play/kids13.m3u8",
 "category": "Kids",
 "area": "Asia",
 "year": "2013",
 "fromSiteName": "Tiger"
}
